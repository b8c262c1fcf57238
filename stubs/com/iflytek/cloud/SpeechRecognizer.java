// Stand-in for the iFlytek speech SDK's SpeechRecognizer: a microphone and recognition service
// whose heard speech is the setting standin.speech. startListening() delivers on the main looper
// the begin and end of speech, then that text as one JSON result (one word per character), or,
// with no text, onError; cancel() and destroy() drop a session not yet delivered.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {
   private static final int ERROR_NO_SPEECH = 10118;

   private final Handler main = new Handler(Looper.getMainLooper());
   private int session;

   private SpeechRecognizer(InitListener listener) {
      main.post(() -> listener.onInit(0));
   }

   public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
      return new SpeechRecognizer(listener);
   }

   public void setParameter(String key, String value) {
      // the stand-in has one engine and one result form (JSON), so there is nothing to set
   }

   /** Starts a session and answers 0 (success). */
   public int startListening(RecognizerListener listener) {
      int current = ++session;
      String text = System.getProperty("standin.speech");
      main.post(() -> {
         if (current != session) {
            return;
         }
         listener.onBeginOfSpeech();
         listener.onEndOfSpeech();
         if (text == null || text.trim().isEmpty()) {
            listener.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦."));
         } else {
            listener.onResult(new RecognizerResult(toJson(text.trim())), true);
         }
      });
      return 0;
   }

   public void cancel() {
      session++;
   }

   /** Releases the recognizer; like cancel(), it drops a session not yet delivered. */
   public void destroy() {
      session++;
   }

   private static String toJson(String text) {
      try {
         JSONArray words = new JSONArray();
         for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            String w = text.substring(i, text.offsetByCodePoints(i, 1));
            words.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", w))));
         }
         return new JSONObject().put("sn", 1).put("ls", true).put("ws", words).toString();
      } catch (JSONException e) {
         throw new IllegalStateException(e);
      }
   }
}
