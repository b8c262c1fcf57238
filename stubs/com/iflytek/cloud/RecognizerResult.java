// Stand-in for the iFlytek speech SDK's RecognizerResult: recognized text in the SDK's JSON form,
// {"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]},...]}.
package com.iflytek.cloud;

public class RecognizerResult {
   private final String json;

   RecognizerResult(String json) {
      this.json = json;
   }

   public String getResultString() {
      return json;
   }
}
