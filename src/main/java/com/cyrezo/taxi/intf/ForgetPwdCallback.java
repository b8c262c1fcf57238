/*
 * Returns the outcome of an asynchronous forgetPwd handler to the client over a nonblocking Thrift
 * server. Unlike the ReturnResult callbacks, its success value is an SMSCodeResult, wrapped in the
 * method's result struct and sent as a REPLY. Errors become an EXCEPTION message, and both
 * responses reuse the request's frame buffer and sequence id.
 */
package com.cyrezo.taxi.intf;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast", "unused"})
class ForgetPwdCallback implements org.apache.thrift.async.AsyncMethodCallback<com.cyrezo.taxi.intf.user.SMSCodeResult> { 
      final HqTaxiService.AsyncProcessor.forgetPwd owner;
      final org.apache.thrift.AsyncProcessFunction function; 
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
      // Sequence id of the request; both replies carry it so the client can match them.
      final int seqid;

      ForgetPwdCallback(HqTaxiService.AsyncProcessor.forgetPwd owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) { 
        this.owner = owner; 
        this.function = function; 
        this.fb = fb; 
        this.seqid = seqid; 
      }

      public void onComplete(com.cyrezo.taxi.intf.user.SMSCodeResult o) {
        HqTaxiService.forgetPwd_result result = new HqTaxiService.forgetPwd_result();
        result.success = o;
        try {
          function.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (Exception e) {
          HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // On a failed write the error is logged and the buffer closed, dropping the connection.
          fb.close();
        }
      }

      public void onError(Exception e) {
        byte msgType;
        org.apache.thrift.TSerializable msg;
        {
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // The client receives only INTERNAL_ERROR and the exception message, never the exception
          // type.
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
