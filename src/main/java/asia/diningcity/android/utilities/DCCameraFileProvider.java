/*
 * FileProvider subclass whose authority is the package name plus a fixed suffix: package a.b gives
 * a.b.app.file.provider.
 */
package asia.diningcity.android.utilities;

import android.content.Context;

import androidx.core.content.FileProvider;

public class DCCameraFileProvider extends FileProvider {

  public static String getProviderName(Context context) {
    return context.getPackageName() + ".app.file.provider";
  }
}
