// Stand-in for the Umeng update SDK's UmengUpdateAgent: an update server whose newest version code
// is the setting standin.version (an int; unset means no newer version). update() compares it with
// the app's versionCode and answers the listener on the main looper with status 0 (update) or 1
// (none); showUpdateDialog shows a plain dialog.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
   private static boolean autoPopup = true;
   private static UmengUpdateListener listener;

   private UmengUpdateAgent() {
   }

   public static void setUpdateAutoPopup(boolean popup) {
      autoPopup = popup;
   }

   public static void setUpdateCheckConfig(boolean check) {
      // the stand-in has no online configuration to check
   }

   public static void setUpdateOnlyWifi(boolean onlyWifi) {
      // the stand-in checks over any connection
   }

   public static void setUpdateListener(UmengUpdateListener updateListener) {
      listener = updateListener;
   }

   public static void update(Context context) {
      int current;
      try {
         current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         throw new IllegalStateException(e);
      }
      int newest = Integer.getInteger("standin.version", current);
      UpdateResponse response = new UpdateResponse(newest > current, newest);
      UmengUpdateListener answerTo = listener;
      boolean popup = autoPopup;
      new Handler(Looper.getMainLooper()).post(() -> {
         if (answerTo != null) {
            answerTo.onUpdateReturned(response.hasUpdate ? 0 : 1, response);
         }
         if (popup && response.hasUpdate) {
            showUpdateDialog(context, response);
         }
      });
   }

   public static void showUpdateDialog(Context context, UpdateResponse response) {
      new AlertDialog.Builder(context)
            .setTitle("发现新版本")
            .setMessage("新版本号：" + response.version)
            .setPositiveButton("立即更新", null)
            .setNegativeButton("以后再说", null)
            .show();
   }
}
