// Stand-in for the Baidu search SDK's SuggestionResult: the places that match a typed keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
   public static class SuggestionInfo {
      public String key;
      public String city;
   }

   private final List<SuggestionInfo> suggestions;

   SuggestionResult(List<SuggestionInfo> suggestions) {
      this.suggestions = suggestions;
   }

   public List<SuggestionInfo> getAllSuggestions() {
      return suggestions;
   }
}
