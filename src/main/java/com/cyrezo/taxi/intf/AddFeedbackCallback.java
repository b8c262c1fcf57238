/*
 * Sends the outcome of an asynchronous addFeedback handler back over a nonblocking Thrift
 * connection. Success is wrapped as a REPLY holding the ReturnResult, and failure as an EXCEPTION
 * message. Both are written through the stored process function with the request's sequence id.
 */
package com.cyrezo.taxi.intf;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast", "unused"})
class AddFeedbackCallback implements org.apache.thrift.async.AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> { 
      final HqTaxiService.AsyncProcessor.addFeedback owner;
      final org.apache.thrift.AsyncProcessFunction function; 
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
      // Sequence id of the incoming request; echoing it in either response lets the client match
      // the answer to its call.
      final int seqid;

      AddFeedbackCallback(HqTaxiService.AsyncProcessor.addFeedback owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) { 
        this.owner = owner; 
        this.function = function; 
        this.fb = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.cyrezo.taxi.intf.common.ReturnResult o) {
        HqTaxiService.addFeedback_result result = new HqTaxiService.addFeedback_result();
        result.success = o;
        try {
          function.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // A write failure leaves no way to answer, so the connection is closed rather than left
          // waiting on a reply.
          fb.close();
        }
      }

      public void onError(Exception e) {
        byte msgType;
        org.apache.thrift.TSerializable msg;
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // Any exception type becomes INTERNAL_ERROR carrying only getMessage(), which may be
          // null; the class and stack trace are not sent.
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
