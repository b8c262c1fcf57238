/*
 * Completes an asynchronous deleteCommonlyAddr call by writing its outcome into a nonblocking
 * server's frame buffer. A ReturnResult from the handler goes out as a REPLY inside the method's
 * result struct, and an exception goes out as an EXCEPTION message. If either write fails, the
 * error is logged and the connection ends.
 */
package com.cyrezo.taxi.intf;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast", "unused"})
class DeleteCommonlyAddrCallback implements org.apache.thrift.async.AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> { 
      final HqTaxiService.AsyncProcessor.deleteCommonlyAddr owner;
      final org.apache.thrift.AsyncProcessFunction function; 
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
      // Echoed into the response so the client can tie it to the request it sent.
      final int seqid;

      DeleteCommonlyAddrCallback(HqTaxiService.AsyncProcessor.deleteCommonlyAddr owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) { 
        this.owner = owner; 
        this.function = function; 
        this.fb = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.cyrezo.taxi.intf.common.ReturnResult o) {
        HqTaxiService.deleteCommonlyAddr_result result = new HqTaxiService.deleteCommonlyAddr_result();
        // The handler's value becomes the result struct's success field, the slot a REPLY for this
        // method carries.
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
          // Failure details shrink to INTERNAL_ERROR plus the exception's message, so the client
          // cannot tell exception types apart.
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
