/*
 * Declares creating and deleting a File, and either can fail with IOException.
 */
package fileops;

import java.io.File;
import java.io.IOException;

public interface FileOps {
    void createFile(File target) throws IOException;
    void delete(File target) throws IOException;
}
