// Stand-in for the Baidu search SDK's SuggestionSearch: answers, on the main looper, the places of
// the city whose name or address holds the keyword, each as its name and city.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import standin.Places;

public class SuggestionSearch {
   private final Handler main = new Handler(Looper.getMainLooper());
   private OnGetSuggestionResultListener listener;

   private SuggestionSearch() {
   }

   public static SuggestionSearch newInstance() {
      return new SuggestionSearch();
   }

   public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
      this.listener = listener;
   }

   public void requestSuggestion(SuggestionSearchOption option) {
      List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
      for (Places.Place p : Places.search(option.city, option.keyword)) {
         SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
         info.key = p.name();
         info.city = p.city();
         found.add(info);
      }
      SuggestionResult result = new SuggestionResult(found);
      main.post(() -> {
         if (listener != null) {
            listener.onGetSuggestionResult(result);
         }
      });
   }

   /** Releases the search: answers still on their way reach no listener. */
   public void destroy() {
      listener = null;
   }
}
