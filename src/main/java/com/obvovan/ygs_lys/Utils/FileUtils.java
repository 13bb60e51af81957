/*
 * Copies one file into another through NIO channels and reads a whole file into a String. Both
 * methods are static, share no state and pass any IOException on to the caller.
 */
package com.obvovan.ygs_lys.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils
{
   FileUtils instance = null;

    public FileUtils getInstance()
    {
        instance = new FileUtils();
        return instance;
    }

    /**
     * Creates the destination if it is missing, then transfers the source's full size into it from
     * offset 0. Both channels are closed whether or not the copy throws, and a failure is rethrown
     * after closing. On success it returns true.
     */
    public static Boolean copyFile(File sourcePath, File destPath) throws IOException
    {
        destPath.createNewFile();
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourcePath).getChannel();
            destination = new FileOutputStream(destPath).getChannel();
            destination.transferFrom(source, 0, source.size());
        }
        catch (Throwable th)
        {
            if (source != null)
            {
                source.close();
            }
            if (destination != null)
            {
                destination.close();
            }
            throw th;
        }
        if (source != null)
        {
            source.close();
        }
        if (destination != null)
        {
            destination.close();
        }
        return true;
    }

    public static String readTextFile(File file) throws IOException
    {
        // The buffer is sized from the file's length in bytes, cast to int, and the bytes are
        // decoded with the platform default charset.
        byte[] bytes = new byte[((int) file.length())];
        BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
        buf.read(bytes);
        buf.close();
        return new String(bytes);
    }
}
