/*
 * Holds the state of one client app's session: the messengers that belong to it, its username,
 * token and package name, and a storage directory below the shared root directory, named after a
 * hash of the username.
 */
package com.norlavik.service;

import android.content.Context;
import android.os.Messenger;

import com.norlavik.data.FactoryDataResetter;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Session with username, token and directory for one app associated with location service.
 */
public class ClientSession {
  /**
   * List of all messengers belonging to one app
   */
  public final CopyOnWriteArrayList<Messenger> clients = new CopyOnWriteArrayList<>();

  /**
   * Messenger associated with one app
   */
  public final Messenger messenger;

  public final HashSet<File> files = new HashSet<>();

  public final String username;
  public final String token;

  public final String packageName;

  public final File directory;

  public File workingFile;

  public ClientSession(LocationService service, Messenger messenger, String userName, String token, String packageName,
                       Context context) {
    this.messenger = messenger;
    this.username = userName;
    this.token = token;
    this.packageName = packageName;
    // Must run after username is assigned, since hashUsername reads that field; a null username
    // would throw here.
    this.directory = new File(FactoryDataResetter.getRootDirectory(context), hashUsername () + "/");
  }

  private String hashUsername() {
    MessageDigest m;
    try {
      m = MessageDigest.getInstance("MD5");
      m.update(username.getBytes());
      byte[] digest = m.digest();
      StringBuffer hexString = new StringBuffer();
      for (int i=0; i<digest.length; i++) {
        // Each byte is written without zero padding, so 0x0A becomes "a" rather than "0a", and the
        // name can be shorter than 32 characters.
        hexString.append(Integer.toHexString(0xFF & digest[i]));
      }
      return hexString.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    // Reached only if MD5 is unavailable, and every such session then shares this directory name.
    return "default_user";
  }
}
