/*
 * Delivers the callOrderSuccess handler's asynchronous answer to the client over a nonblocking
 * Thrift server. The ReturnResult is sent as a REPLY and any exception as an EXCEPTION message.
 * Each goes through the process function into the same frame buffer under the request's sequence
 * id, and a failed write closes that buffer.
 */
package com.cyrezo.taxi.intf;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast", "unused"})
class CallOrderSuccessCallback implements org.apache.thrift.async.AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> { 
      final HqTaxiService.AsyncProcessor.callOrderSuccess owner;
      final org.apache.thrift.AsyncProcessFunction function; 
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
      // Must equal the request's sequence id; a reply under another id would not be matched to the
      // client's call.
      final int seqid;

      CallOrderSuccessCallback(HqTaxiService.AsyncProcessor.callOrderSuccess owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) { 
        this.owner = owner; 
        this.function = function; 
        this.fb = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.cyrezo.taxi.intf.common.ReturnResult o) {
        HqTaxiService.callOrderSuccess_result result = new HqTaxiService.callOrderSuccess_result();
        // Only the success field of the result struct is filled, so the reply carries the
        // handler's value as the normal return.
        result.success = o;
        try {
          function.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          fb.close();
        }
      }

      public void onError(Exception e) {
        byte msgType;
        org.apache.thrift.TSerializable msg;
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // The original exception type is not forwarded; the client sees INTERNAL_ERROR and
          // e.getMessage(), which can be null.
          msg = new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          function.sendResponse(fb,msg,msgType,seqid);
        } catch (Exception ex) {
          HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          fb.close();
        }
      }
    }
