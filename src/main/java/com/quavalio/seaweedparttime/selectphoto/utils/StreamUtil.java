/*
 * File helpers. close closes any number of streams quietly. copyFile copies one file's bytes into
 * another, creating the target directory first. It reports the outcome as a boolean instead of
 * throwing.
 */
package com.quavalio.seaweedparttime.selectphoto.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StreamUtil {
    public static void close(Closeable... closeables) {
        // A null or empty argument does nothing. Null entries are skipped. A failing close is only
        // printed, so the remaining streams still get closed.
        if (closeables == null || closeables.length == 0) {
            return;
        }
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 拷贝文件
     *
     * @param srcFile  源文件
     * @param saveFile 拷贝后的文件
     * @return boolean
     */
    public static boolean copyFile(File srcFile, File saveFile) {
        // getParentFile returns null for a bare file name, so saveFile must include a parent
        // directory.
        File dest = saveFile.getParentFile();

        // Returns false before any stream is opened if the target directory is missing and cannot
        // be created.
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(srcFile));
            bos = new BufferedOutputStream(new FileOutputStream(saveFile));
            // Copies in 4096-byte chunks. For example, a 10,000-byte file takes reads of 4096,
            // 4096 and 1808 bytes, and the next read returns -1.
            byte[] bytes = new byte[1024 * 4];
            int len;
            while ((len = bis.read(bytes)) != -1) {
                bos.write(bytes, 0, len);
            }
            bos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after both the true return and any caught IOException, so both streams are
            // closed either way.
            close(bis, bos);
        }
        // Reached only after an IOException. saveFile may then hold partly copied data.
        return false;
    }
}
