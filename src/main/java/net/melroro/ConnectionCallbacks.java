/*
 * Declares, without behaviour, the calls a connection object must supply over a Socket. These
 * cover opening, closing and cancelling streams, incoming on- events, outgoing write- and send-
 * calls, and queries for settings and connection state.
 */
package net.melroro;

import bx.a0_2;
import bx.f0_2;
import bx.k0_2;
import bx.k_2;
import bx.y_2;

import net.melroro.e_2;
import net.melroro.o_2;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

public interface ConnectionCallbacks {
    /**
     * cancelStream, closeStream, writeRequest and onFailure take the same k0_2 type that
     * openStream receives as its second parameter.
     */
    void cancelStream(k0_2 uuidGeneratorService);

    void closeStream(k0_2 uuidGeneratorService);

    void flush();

    o_2 getSettings();

    Socket getSocket();

    boolean isClosed();

    boolean isConnected();

    void onData(e_2 dataBuffer);

    void onError(String str);

    void onFailure(k0_2 uuidGeneratorService, f0_2 payload, IOException iOException);

    void onGoAway(o_2 frame);

    void onHeaders(k_2 message);

    void onPing(k_2 message);

    void onReset(o_2 frame);

    void onSettings(a0_2 openInAppPageEvent);

    void openStream(k_2 message, k0_2 uuidGeneratorService);

    void sendData(e_2 dataBuffer);

    void sendPush(a0_2 openInAppPageEvent, List list);

    void writeAck(o_2 frame);

    void writeHeaders(String str, List list);

    void writePing(o_2 frame);

    void writeRequest(k0_2 uuidGeneratorService, f0_2 payload);

    void writeSettings(o_2 frame);

    void writeWindowUpdate(y_2 baseFragment);
}
