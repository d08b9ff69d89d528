package com.ixronia.local_music.widget.ringclip

/**
 * 拖动指示方向（左/右）。
 *
 */
enum class Direction {

    //左
    LEFT,

    //右
    RIGHT;
}
