/*
 * Relays the outcome of an asynchronous deleteHomeAddr handler to its client through a nonblocking
 * Thrift server. The two callbacks share the stored process function, frame buffer and sequence
 * id. Success is sent as a REPLY holding the ReturnResult, and failure as an EXCEPTION message.
 */
package com.cyrezo.taxi.intf;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast", "unused"})
class DeleteHomeAddrCallback implements org.apache.thrift.async.AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> { 
      final HqTaxiService.AsyncProcessor.deleteHomeAddr owner;
      final org.apache.thrift.AsyncProcessFunction function; 
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
      // Request sequence id; both response paths write it so the reply lines up with the call.
      final int seqid;

      DeleteHomeAddrCallback(HqTaxiService.AsyncProcessor.deleteHomeAddr owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) { 
        this.owner = owner;
        this.function = function; 
        this.fb = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.cyrezo.taxi.intf.common.ReturnResult o) {
        HqTaxiService.deleteHomeAddr_result result = new HqTaxiService.deleteHomeAddr_result();
        result.success = o;
        try {
          function.sendResponse(fb, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // Logging alone would leave the client without an answer, so the failed buffer is closed
          // as well.
          fb.close();
        }
      }

      public void onError(Exception e) {
        byte msgType;
        org.apache.thrift.TSerializable msg;
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // Every exception, checked or runtime, maps to INTERNAL_ERROR with only getMessage() as
          // detail.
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
