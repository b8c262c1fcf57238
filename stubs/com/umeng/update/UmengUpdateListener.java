// Stand-in for the Umeng update SDK's UmengUpdateListener: hears the answer of an update check
// (status 0 a newer version, 1 none).
package com.umeng.update;

public interface UmengUpdateListener {
   void onUpdateReturned(int status, UpdateResponse response);
}
