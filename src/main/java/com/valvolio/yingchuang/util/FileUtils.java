/*
 * Writes a string to a new file and reads a text file back as one string. Reading rejoins lines
 * with "\r\n" and drops the final separator. Both methods print and swallow I/O errors; the reader
 * then returns null.
 */
package com.valvolio.yingchuang.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * save String
     */
    public static void writeFileFromString(final String fileDirPath,final String msg, final boolean flag){
        try {
            File file = new File(fileDirPath);
            // An existing file is left untouched. Otherwise the parent directories and the file
            // are created, and msg is written in the platform default charset.
            if(file.exists())
                return;
            file.getParentFile().mkdirs();
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file,flag);
            fos.write(msg.getBytes());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取文件
     */
    public static String readFile2String(final String filePath, String charsetName) {
        // When StringUtil.isNullOrEmpty accepts the path, file becomes null and the overload
        // returns null.
        File file = StringUtil.isNullOrEmpty(filePath) ? null : new File(filePath);
        return readFile2String(file, charsetName);
    }

    public static String readFile2String(final File file, final String charsetName) {
        if (file == null) return null;
        BufferedReader reader = null;
        try {
            StringBuilder sb = new StringBuilder();
            String line;
            // An empty charset name falls back to the platform default; an unknown one throws an
            // IOException subtype, so the method returns null.
            if (StringUtil.isNullOrEmpty(charsetName)) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            } else {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
            }
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\r\n");
            }

            // Removes the last "\r\n": a file "a\nb\n" reads as "a\r\nb", and an empty file gives
            // "".
            if (sb.length() >= 2) {
                sb.delete(sb.length() - 2, sb.length());
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
