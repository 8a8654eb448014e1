/*
 * Keeps one settings string in record ID 1 of the record store "FFm", written with writeUTF, and
 * caches it in data. The first openStore writes a default record into an empty store, or reads
 * record 1 otherwise, then sets opened so later opens skip the read. loadData opens and closes the
 * store only until opened is set. saveData writes record 1, opening and closing the store around
 * the write when none is open.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

final class SettingsStore {

	static RecordStore store;
	static boolean opened = false;
	static String data;

	private SettingsStore() {
	}

	/**
	 * In a new store the first record gets ID 1, which saveData overwrites later. The data field
	 * gets the same default, so loadData returns it on a first run.
	 */
	private static void writeDefaultRecord() {
		data = "A@0/B*0~C^0(D)0!E#0%F&0>1";
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		DataOutputStream dataStream = new DataOutputStream(byteArrayOutputStream);
		try {
			try {
				dataStream.writeUTF("A@0/B*0~C^0(D)0!E#0%F&0>1");
				byte[] b = byteArrayOutputStream.toByteArray();
				dataStream.close();
				store.addRecord(b, 0, b.length);
			}
			catch (IOException ex) {
				System.out.println(ex);
				// Rethrown as RecordStoreException so the catch below closes the store.
				throw new RecordStoreException();
			}
		}
		catch (RecordStoreException ex) {
			closeStore();
			System.out.println(ex);
		}
	}


	final static void openStore() {
		try {
			store = RecordStore.openRecordStore("FFm", true);
			// After the first successful open, data already holds the cached value, so only the
			// handle is reopened.
			if (opened) {
				return;
			}
			int size = store.getNumRecords();
			if (size == 0) {
				System.out.println("initialize initialize");
				writeDefaultRecord();
			}
			else {
				byte[] data = null;
				data = store.getRecord(1);
				if (data != null) {
					try {
						DataInputStream dataStream;
						ByteArrayInputStream byteArrayStream = new ByteArrayInputStream(data);
						dataStream = new DataInputStream(byteArrayStream);
						SettingsStore.data = dataStream.readUTF();
						dataStream.close();
						// A stored empty string is replaced by the default and written back.
						if (SettingsStore.data.equals("")) {
							SettingsStore.data = "A@0/B*0~C^0(D)0!E#0%F&0>1";
							saveData(SettingsStore.data);
						}
					}
					catch (IOException ex) {
					}
				}
			}
			opened = true;
		}
		catch (RecordStoreException ex) {
			System.out.println(ex);
		}
	} 

	final static void closeStore() {
		if (store != null) {
			try {
				store.closeRecordStore();
			}
			catch (RecordStoreException ex) {
			}
			store = null;
		}
	}

	final static void saveData(String value) {
		try {
			byte[] b = null;
			try {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				DataOutputStream dataStream = new DataOutputStream(byteArrayOutputStream);

				dataStream.writeUTF(value);

				b = byteArrayOutputStream.toByteArray();
				dataStream.close();
			}
			catch (IOException ex) {
				throw new RecordStoreException();
			}

			// With no open store, the write is bracketed by openStore and closeStore, which leaves
			// store null again.
			if (store == null) {
				openStore();
				store.setRecord(1, b, 0, b.length);
				closeStore();
				System.out.println("data\t\t=" + b);
			}
			else {
				store.setRecord(1, b, 0, b.length);
			}
		}
		catch (RecordStoreException ex) {
		}
		// data takes the new value even when the write throws, since those exceptions are
		// swallowed above.
		data = value;
	}

	final static String loadData() {
		if (!opened) {
			openStore();
			closeStore();
		}
		return data;
	}

}
