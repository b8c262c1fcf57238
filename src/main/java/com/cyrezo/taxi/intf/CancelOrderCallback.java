/*
 * Answers an asynchronous cancelOrder request on a nonblocking Thrift server once its handler
 * finishes. Completion wraps the ReturnResult in the method's result struct and writes it as a
 * REPLY; an error is written as an EXCEPTION message instead. Both use the stored frame buffer and
 * sequence id.
 */
package com.cyrezo.taxi.intf;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast", "unused"})
class CancelOrderCallback implements org.apache.thrift.async.AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> { 
      final HqTaxiService.AsyncProcessor.cancelOrder owner;
      final org.apache.thrift.AsyncProcessFunction function; 
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
      // Sequence id taken from the incoming call and written into the response header unchanged.
      final int seqid;

      CancelOrderCallback(HqTaxiService.AsyncProcessor.cancelOrder owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) { 
        this.owner = owner; 
        this.function = function; 
        this.fb = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.cyrezo.taxi.intf.common.ReturnResult o) {
        HqTaxiService.cancelOrder_result result = new HqTaxiService.cancelOrder_result();
        result.success = o;
        try {
          function.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // Closing the buffer after a failed write drops the connection instead of leaving the
          // client waiting for an answer.
          fb.close();
        }
      }

      public void onError(Exception e) {
        byte msgType;
        org.apache.thrift.TSerializable msg;
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // Any handler exception is reported to the client as INTERNAL_ERROR with its message;
          // the stack trace is neither sent nor logged here.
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
