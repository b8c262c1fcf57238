// Stand-in for the Umeng update SDK's UpdateResponse: the newest version the update check found.
package com.umeng.update;

public class UpdateResponse {
   public final boolean hasUpdate;
   public final int version;

   UpdateResponse(boolean hasUpdate, int version) {
      this.hasUpdate = hasUpdate;
      this.version = version;
   }
}
