package com.norlavik.service;

import android.content.Context;

import com.norlavik.data.FactoryDataResetter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

/**
 * Returns unique id for users of the app
 * Id is stored to file cache on first query. If unique id is already cached it is returned directly on a method call.
 */
public class IdServiceAndroid {
  private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(new Object(){}.getClass().getEnclosingClass());

  private static File installationFile;
  private static String cachedId;

  private IdServiceAndroid() {
  }

  /**
   * Obtain unique app user id.
   * If no id is cached, the installation file is created on a first run with a random UUID as content
   * and read afterwards. Otherwise, the cached id is returned.
   *
   * @param context context used to locate the installation file
   * @return unique id for the app user this app is running on, or null if the installation file could not be written or read.
   */
  public synchronized static String getId(Context context) {

    // Synchronized on the class, so concurrent first calls create the file only once. On failure
    // cachedId stays null and the next call tries again.
    if (cachedId == null) {
      File f = new File(FactoryDataResetter.getRootDirectory(context), "installation");
      installationFile = f;

      try {
        if (!f.exists())
          writeInstallation();
        // The id is read back even right after writing, so the returned value is always the file
        // content.
        String install = readInstallation();
        cachedId = install;
      } catch (Exception e) {
        Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
      }
    }
    return cachedId;
  }

  /**
   * Write an installation.
   *
   * @throws IOException
   */
  private static void writeInstallation() throws IOException {
    // A failed mkdirs is only logged. The write below then throws IOException, which getId
    // catches.
    if (!installationFile.getParentFile().exists() && !installationFile.getParentFile().mkdirs()) {
      Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
    }

    FileOutputStream out = new FileOutputStream(installationFile);
    try {
      String id = IdGenerator.generateUuid();
      out.write(id.getBytes());
    } finally {
      out.close();
    }
  }

  /**
   * Read an installation.
   *
   * @return installation id
   * @throws IOException
   */
  private static String readInstallation() throws IOException {
    RandomAccessFile f = new RandomAccessFile(installationFile, "r");
    try {
      // Reads the whole file and decodes it with the platform default charset, the same charset
      // getBytes uses when writing.
      byte[] bytes = new byte[(int) f.length()]; // casting to int as files larger than 2 GB are not supported
      f.readFully(bytes);
      return new String(bytes);
    } finally {
      f.close();
    }
  }

}
