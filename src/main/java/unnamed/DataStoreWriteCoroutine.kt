/*
 * Serialises data into the file and forces it to disk before the stream closes.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

// 将数据写到文件并同步到磁盘
suspend fun dataStoreWrite(file: File, data: Any?) {
    try {
        FileOutputStream(file).use { out ->
            writeValue(data, NonClosingOutputStream(out))
            // sync runs inside use, so the bytes reach the disk before the descriptor is closed.
            out.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        throw parentDirectoryException(file.parent, e)
    }
}
