/*
 * Reads one Java-serialized object from a file and writes a string to a file; both catch I/O
 * failures and print them instead of throwing.
 */
package com.bribeza.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * <pre>
 *     desc  : 文件操作相关工具类
 * </pre>
 */
public class FileIoUtils {
    /**
     * Yields null for a null, missing, unreadable or empty file, or a failed read; the cast to T
     * is unchecked, so a mismatched type surfaces as ClassCastException where the caller uses the
     * result.
     */
    public static <T> T readObject(File file) {
        if (file == null) {
            return null;
        }
        Object obj = null;
        ObjectInputStream objectInputStream = null;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file.toString());
            // On an empty file the ObjectInputStream constructor would throw EOFException reading
            // the stream header, so empty files are skipped and return null.
            if (stream.available() != 0) {
                objectInputStream = new ObjectInputStream(stream);
                obj = objectInputStream.readObject();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return (T)obj;
    }

    /**
     * Overwrites any existing content, since FileWriter opens without append, and encodes with the
     * platform default charset.
     */
    public static void writeString(File file, String content) {
        if (file == null) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(writer != null){
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
