/*
 * Turns the result or failure of an asynchronous addLostgoods handler into a Thrift response on a
 * nonblocking server. onComplete places the ReturnResult in the method's result struct and sends
 * it as a REPLY, while onError sends an EXCEPTION. Both reuse the request's frame buffer and
 * sequence id.
 */
package com.cyrezo.taxi.intf;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast", "unused"})
class AddLostgoodsCallback implements org.apache.thrift.async.AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> { 
      final HqTaxiService.AsyncProcessor.addLostgoods owner;
      final org.apache.thrift.AsyncProcessFunction function; 
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
      // Copied from the request header so the client can pair this response with its pending call.
      final int seqid;

      AddLostgoodsCallback(HqTaxiService.AsyncProcessor.addLostgoods owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) { 
        this.owner = owner; 
        this.function = function; 
        this.fb = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.cyrezo.taxi.intf.common.ReturnResult o) {
        HqTaxiService.addLostgoods_result result = new HqTaxiService.addLostgoods_result();
        result.success = o;
        try {
          function.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // If serialization into the frame buffer throws, the error is logged and the connection
          // closed, since no response reached the client.
          fb.close();
        }
      }

      public void onError(Exception e) {
        byte msgType;
        org.apache.thrift.TSerializable msg;
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // Whatever exception the handler reports is collapsed to INTERNAL_ERROR with just its
          // message text.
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
