/*
 * Sends the asynchronous result of deleteOfficeAddr back to the caller on a nonblocking Thrift
 * server. onComplete packs the ReturnResult into the method's result struct and writes a REPLY,
 * while onError writes an EXCEPTION message. Both go through the stored process function under the
 * request's sequence id.
 */
package com.cyrezo.taxi.intf;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast", "unused"})
class DeleteOfficeAddrCallback implements org.apache.thrift.async.AsyncMethodCallback<com.cyrezo.taxi.intf.common.ReturnResult> { 
      final HqTaxiService.AsyncProcessor.deleteOfficeAddr owner;
      final org.apache.thrift.AsyncProcessFunction function; 
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
      // Sequence id of the call being answered, fixed at construction and reused by both response
      // paths.
      final int seqid;

      DeleteOfficeAddrCallback(HqTaxiService.AsyncProcessor.deleteOfficeAddr owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) { 
        this.owner = owner; 
        this.function = function; 
        this.fb = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.cyrezo.taxi.intf.common.ReturnResult o) {
        HqTaxiService.deleteOfficeAddr_result result = new HqTaxiService.deleteOfficeAddr_result();
        result.success = o;
        try {
          function.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // When the response cannot be written, the error is logged and the frame buffer closed,
          // ending that connection.
          fb.close();
        }
      }

      public void onError(Exception e) {
        byte msgType;
        org.apache.thrift.TSerializable msg;
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // The handler's exception reaches the client only as INTERNAL_ERROR with its message,
          // which may be null.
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
