// Stand-in for the iFlytek speech SDK's InitListener: hears that a recognizer is ready (code 0).
package com.iflytek.cloud;

public interface InitListener {
   void onInit(int code);
}
