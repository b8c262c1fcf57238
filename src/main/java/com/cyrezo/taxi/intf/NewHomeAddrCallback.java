/*
 * Reports the outcome of an asynchronous newHomeAddr call to the client through a nonblocking
 * Thrift server's frame buffer. A PrimaryKeyResult goes back as a REPLY, and any failure goes back
 * as an INTERNAL_ERROR exception. If writing either response fails, the error is logged and the
 * buffer is closed.
 */
package com.cyrezo.taxi.intf;

import com.cyrezo.taxi.intf.common.PrimaryKeyResult;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Writes the outcome of an asynchronous newHomeAddr call back to the frame buffer.
 */
class NewHomeAddrCallback implements AsyncMethodCallback<PrimaryKeyResult> {
  final HqTaxiService.AsyncProcessor.newHomeAddr target;
  final AsyncProcessFunction fcall;
  final AbstractNonblockingServer.AsyncFrameBuffer fb;
  /**
   * Sequence id of the request, echoed in the response so the client can match it to its call.
   */
  final int seqid;

  NewHomeAddrCallback(HqTaxiService.AsyncProcessor.newHomeAddr target,
      AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.target = target;
    this.fcall = fcall;
    this.fb = fb;
    this.seqid = seqid;
  }

  public void onComplete(com.cyrezo.taxi.intf.common.PrimaryKeyResult o) {
    HqTaxiService.newHomeAddr_result result = new HqTaxiService.newHomeAddr_result();
    result.success = o;
    try {
      fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
      // Returning here skips the close below, so only a failed write ends the connection.
      return;
    } catch (java.lang.Exception e) {
      HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
    }
    fb.close();
  }

  @Override
  public void onError(java.lang.Exception e) {
    byte msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
    // Only the exception's message is passed on; its type and stack trace stay on the server.
    TSerializable msg = new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
    try {
      fcall.sendResponse(fb,msg,msgType,seqid);
      return;
    } catch (java.lang.Exception ex) {
      HqTaxiService.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
    }
    fb.close();
  }
}
