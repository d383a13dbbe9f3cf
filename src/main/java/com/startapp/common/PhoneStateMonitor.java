/*
 * Tracks the phone's signal strength as a string. init creates the single instance once and starts
 * a thread that prepares a Looper, builds a listener writing each reading into status, registers
 * it, then loops. getStatus reads that shared volatile field from any thread, and start2
 * unregisters the listener.
 */
package com.startapp.common;

import android.content.Context;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public final class PhoneStateMonitor {

	/**
	 * Set once by init under the class lock; getInstance returns null until init has run.
	 */
	private static volatile PhoneStateMonitor instance = null;
	private volatile PhoneStateListener listener = null;
	/**
	 * Keeps its initial code until the first callback, and becomes "e107" if listener setup
	 * throws.
	 */
	volatile String status = "e106";
	
	public final void start2(Context context){
		// LISTEN_NONE unregisters the listener; if init's thread has not yet assigned it, the
		// listener is still null and is not passed on.
		if (listener != null) listen(context, PhoneStateListener.LISTEN_NONE);
	}
	
	private void listen(Context context, int events){
		TelephonyManager mgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		mgr.listen(listener, events);
	}
	
	public static synchronized void init(final Context context){
		if (instance==null){
			instance = new PhoneStateMonitor();			
			Runnable r = new Runnable() {
				@Override
				public final void run() {
					// The listener is created and registered on a thread with its own Looper
					Looper.prepare();
					try {
						final PhoneStateMonitor psm = PhoneStateMonitor.getInstance();
						psm.listener = new PhoneStateListener(){
							@Override
								public void onSignalStrengthsChanged(SignalStrength signalStrength) {
									super.onSignalStrengthsChanged(signalStrength);
									// GSM yields an asu value, other networks a CDMA dBm value, so
									// units depend on network type.
									psm.status = signalStrength.isGsm()
											? String.valueOf(signalStrength.getGsmSignalStrength())
											: String.valueOf(signalStrength.getCdmaDbm());
								}
						};
						psm.listen(context, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);					
					} catch(Throwable t){
						getInstance().status = "e107";
					}
					// Blocks to deliver listener callbacks; nothing here quits it, so the thread
					// stays alive.
					Looper.loop();
				}
			};
			new Thread(r).start();
		}
	}
	
	public static PhoneStateMonitor getInstance(){
		return instance;
	}
	
	public final String getStatus(){
		return status;
	}
}
