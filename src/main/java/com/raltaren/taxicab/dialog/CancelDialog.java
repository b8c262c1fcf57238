/*
 * Runs an order-cancel exchange over a raw TCP socket behind a custom dialog.
 * CancelHelper.buildDialog inflates the dialog and wires its two buttons: one to
 * CancelButtonListener, the other to CancelSubmitListener, which starts a ConnectTask on a new
 * thread. ConnectTask connects, sends the packet, then reads replies until one carries a
 * recognised head. It then posts what=1 or what=3 to CancelHandler, which acts on the result and
 * tears everything down. The static running flag is shared by the read loop, the submit listener
 * and the handler, and buildDialog must run before any button press because both listeners and the
 * handler dismiss the stored dialog.
 */
package com.raltaren.taxicab.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class CancelDialog extends Dialog {

    public CancelDialog(Context context, int theme) {
        super(context, theme);

    }


    public static class CancelHelper {
        Context context;
        CancelCallback callback;

        BaseActivity activity;

        CancelDialog dialog;

        /**
         * Static, so every helper and task shares it: the read loop continues while it is true,
         * submit sets it true, and a recognised reply or the handler sets it false.
         */
        static boolean running = true; //查询线程死循环 由它控制

        /**
         * Assigned on the ConnectTask thread and released by closeSocket, which both the task and
         * CancelHandler call.
         */
        OutputStream output = null;
        Socket socket = null;
        String token;
        String userId;//用户的Id
        int orderId;//订单ID;
        /**
         * Created by CancelSubmitListener and dismissed by CancelHandler, so it must be set before
         * any result message is handled.
         */
        ProgressDialog progressDialog;

        public CancelHelper(Context context,int orderId,String userId,String token,BaseActivity activity) {
            this.context = context;
            this.orderId=orderId;
            this.userId=userId;
            this.token=token;
            this.activity=activity;
        }

        /**
         * Uses the CustomProgressDialog style and stores the dialog in a field that the listeners
         * and CancelHandler later dismiss.
         */
        public CancelDialog buildDialog(){
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CancelDialog(context, R.style.CustomProgressDialog);
            View layout = inflater.inflate(R.layout.taxi_cancel, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            Button cancelBTN = ((Button) layout.findViewById(R.id.btncancel));
            Button submitBTN= ((Button) layout.findViewById(R.id.btnsumbit));
            cancelBTN.setOnClickListener(new CancelButtonListener(this));
            submitBTN.setOnClickListener(new CancelSubmitListener(this));

            return dialog;
        }

        /**
         * Built during construction with the no-argument Handler constructor, so results from the
         * worker thread are handled on the Looper of the thread that created this helper.
         */
        Handler handler = new CancelHandler(this);

        public interface CancelCallback{
            /**
             * 点击取消时回调
             */
            public void onCancel();

        }

        /**
         * Closes output, then socket, printing and otherwise ignoring IO errors; only socket is
         * reset to null afterwards.
         */
        public void closeSocket() {
            if (output != null) {
                try {
                    output.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                    socket = null;
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * Runs on its own thread: connects, sends msg, then blocks reading until a recognised
         * reply, end of stream or an error.
         */
        class ConnectTask implements Runnable {
            /**
             * Connect timeout in milliseconds.
             */
            int timeout=3000;
            byte[] msg=null;
            public ConnectTask(byte[] msg) {
                this.msg= msg;
            }

            /**
             * Latest reply, trimmed; it starts empty, so the length check fails until something
             * has been read.
             */
            String reply="";

            @Override
            public void run() {
                socket = new Socket();
                // Host comes from the hqtaxi.server system property, falling back to a fixed
                // address; the port is fixed.
                InetSocketAddress endpoint = new InetSocketAddress(System.getProperty("hqtaxi.server", "203.0.113.10"), 6684);
                try {
                    socket.connect(endpoint, timeout);

                    Log.i(activity.getPackageName(), "socket is connect ? " + socket.isConnected());

                    // With a null msg nothing is sent and the task only listens.
                    if (msg != null) {
                        output = socket.getOutputStream();

                        output.write(msg);
                        output.flush();
                    }
                    socket.setKeepAlive(true);
                    while (running) {
                        // A fresh 512-byte buffer on each pass keeps bytes from an earlier read
                        // out of the new string; unfilled zero bytes decode to NUL characters,
                        // which trim removes.
                        byte[] buffer = new byte[512];

                        if (socket != null&&socket.getInputStream()!= null&&socket.isConnected()) {
                            // read blocks until data arrives; a negative count means the peer
                            // closed the stream, and the EOFException jumps to the catch block.
                            if (socket.getInputStream().read(buffer) < 0) {
                                throw new EOFException(); // closed before a recognised reply
                            }
                            reply=new String(buffer, "UTF-8").trim();
                        }
                        Message message = new Message();
                        // Replies shorter than 10 characters cannot hold a full head, so they are
                        // skipped and the loop reads again.
                        if(reply.length()>=10){
                            // Keeps only the text after the last '#'. For example,
                            // 'x#*HQ2300AF1abc' leaves '*HQ2300AF1abc', whose head '*HQ2300AF1'
                            // yields what=1.
                            String[] array = reply.split("#");
                            reply=array[array.length-1];
                            String head = reply.length() >= 10 ? reply.substring(0, 10) : reply;
                            if (head.equals("*HQ2300AF0")) {
                                // Uses the same code that the catch block sends on failure;
                                // CancelHandler handles every value other than 1 the same way.
                                message.what = 3;
                                // Clearing running ends the loop after this pass and also keeps
                                // the catch block from posting a second message.
                                running = false;
                                handler.sendMessage(message);
                            }
                            if (head.equals("*HQ2300AF1")) {
                                message.what = 1;
                                running = false;
                                handler.sendMessage(message);
                            }
                        }


                    }

                    closeSocket();
                }
                catch (Exception e) {
                    if (socket != null) {
                        closeSocket();
                    }
                    // If running is still true, no recognised reply arrived before the error (for
                    // example a connect timeout or EOF), so exactly one failure message is posted.
                    if (running) { // no reply came: the cancel failed
                        handler.sendEmptyMessage(3);
                    }
                }
            }
        }

    }
}
