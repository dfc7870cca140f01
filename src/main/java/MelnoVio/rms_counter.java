package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one string value in a record store of the given name, as its first record.
 */
public class rms_counter {

	/**
	 * Returns the kept value, or "" when the store does not exist or cannot be read.
	 */
	public static String Get(String name) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(name, false);
			return new String(store.getRecord(1));
		} catch (Exception e) {
			return "";
		} finally {
			close(store);
		}
	}

	public static void Set(String name, String value) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(name, true);
			byte[] data = value.getBytes();
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
		} catch (Exception e) {
			System.out.println("rms_counter " + name + " " + e);
		} finally {
			close(store);
		}
	}

	private static void close(RecordStore store) {
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}
}
