/*
 * Delivers the asynchronous result of getCallOrderByType to its client on a nonblocking Thrift
 * server. The handler's CallOrderResultList is placed in the method's result struct and written as
 * a REPLY, while an error is written as an EXCEPTION message. Both target the request's frame
 * buffer and sequence id.
 */
package com.cyrezo.taxi.intf;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast", "unused"})
class GetCallOrderByTypeCallback implements org.apache.thrift.async.AsyncMethodCallback<com.cyrezo.taxi.intf.order.CallOrderResultList> { 
      final HqTaxiService.AsyncProcessor.getCallOrderByType owner;
      final org.apache.thrift.AsyncProcessFunction function; 
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
      // Sequence id captured from the request and echoed in whichever response is sent.
      final int seqid;

      GetCallOrderByTypeCallback(HqTaxiService.AsyncProcessor.getCallOrderByType owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) { 
        this.owner = owner; 
        this.function = function; 
        this.fb = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.cyrezo.taxi.intf.order.CallOrderResultList o) {
        HqTaxiService.getCallOrderByType_result result = new HqTaxiService.getCallOrderByType_result();
        // The whole CallOrderResultList is assigned as the success value and serialized into one
        // reply.
        result.success = o;
        try {
          function.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // Closing the frame buffer after a failed write ends the connection instead of leaving
          // the exchange half finished.
          fb.close();
        }
      }

      public void onError(Exception e) {
        byte msgType;
        org.apache.thrift.TSerializable msg;
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // Regardless of exception type, the client sees INTERNAL_ERROR with the exception's
          // message, possibly null.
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
