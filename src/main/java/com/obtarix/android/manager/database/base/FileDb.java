/*
 * Base for stores that keep one model object as text in a single file, along with an in-memory
 * copy. Subclasses name the file, supply the model class for parsing, and call updateDbModel to
 * save and getDbModel to load. baseUtils does the file reads and writes; it and crashData come
 * from injection and must be set before any of these calls. cleanUp disposes the subscriptions
 * held in disposables and deletes the file.
 */
package com.obtarix.android.manager.database.base;

import android.util.Log;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.util.TimeLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Observable;

import javax.inject.Inject;

public abstract class FileDb<T> extends Observable {
  protected String TAG = FileDb.class.getSimpleName();

  @Inject protected BaseUtils baseUtils; // lots of utils util
  @Inject protected CrashData crashData; // bug reporting service

  private final String filename;
  private T cachedDbModel;

  protected CompositeDisposable disposables;

  protected RequestManager requestManager;

  protected abstract Class<T> getDbModelClass();

  protected FileDb(String name) {
    filename = name;
    disposables = new CompositeDisposable();
  }

  public void setRequestManager(RequestManager rm) {
    requestManager = rm;
  }

  public void cleanUp() {
    JavaUtils.disposeAll(disposables);
    baseUtils.deleteFile(filename);
  }

  /**
   * A null model is ignored and leaves both file and cache unchanged. Otherwise the model's JSON
   * is compared with the file's contents and written only when they differ, so saving an unchanged
   * model costs a read but no write. The cache is updated either way.
   */
  protected void updateDbModel(T model) {
    Log.i(TAG, "updateDbModel:: " );
    if (model == null) {
      return;
    }

    String modelStr = JavaUtils.toJson(model);

    TimeLogger.logTimestamp(TAG, "DbModel diff check start");
    boolean same = false;
    String oldStr = readFromFile();
    if (JavaUtils.isNotEmpty(oldStr) && oldStr.equals(modelStr)) {
      same = true;
    }
    TimeLogger.logTimestamp(TAG, "DbModel diff check end");

    Log.i(TAG, "updateDbModel:: DbModel is " + (same ? "the same" : "not the same"));
    if (!same) {
      writeToFile(modelStr);
    }

    cachedDbModel = model;
  }

  /**
   * Reads the file only while the cache is empty. A parse failure leaves a crumb and returns null,
   * so the next call tries the file again.
   */
  protected T getDbModel() {
    if (cachedDbModel == null) {
      try {
        String fileData = readFromFile();
        cachedDbModel = JavaUtils.getGson().fromJson(fileData, getDbModelClass());
      } catch (Exception e) {
        crashData.crumb(TAG, "getDbModel: " + e.getLocalizedMessage());
      }
    }
    return cachedDbModel;
  }

  private String readFromFile() {
    Log.i(TAG, "readFromFile:: ");
    return baseUtils.readFromFile(filename);
  }

  private void writeToFile(String modelStr) {
    Log.i(TAG, "writeToFile:: ");
    baseUtils.writeToFile(filename, modelStr);
  }

}
