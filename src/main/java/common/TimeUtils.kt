package common

import java.util.Locale

/**
 * Elapsed play time as text for the game dialogs.
 */
object TimeUtils {

    /** Seconds as minutes and seconds, e.g. 75 becomes "01:15". */
    fun formatTime(seconds: Int): String =
        String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)
}
