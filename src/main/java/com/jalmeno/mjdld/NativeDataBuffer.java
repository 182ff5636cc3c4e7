/*
 * Byte buffer in native byte order that is either allocated empty or filled by a background load,
 * then read and written at absolute offsets. _loaded is the shared status polled through Loaded():
 * 0 while empty or loading, 1 when ready, -1 on failure. Loads start only when no buffer is held;
 * Discard returns the object to that state so it can be reused.
 */
package com.jalmeno.mjdld;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class NativeDataBuffer {
	ByteBuffer _data;
	int _length;
	/**
	 * Volatile so a polling thread sees the loader's result; because _data and _length are written
	 * before _loaded becomes 1, a reader that sees 1 also sees them.
	 */
	volatile int _loaded;
	int _current;

	NativeDataBuffer() {
		_length = 0;
		_loaded = 0;
		_current = 0;
	}

	boolean _New(int length) {
		boolean ret = true;

		if (null != _data)
			ret = false;
		else {
			_data = ByteBuffer.allocate(length);
			_data.order(ByteOrder.nativeOrder());
			_length = length;
			_loaded = 1;
		}

		return ret;
	}

	boolean _Load(String path) {
		boolean ret = false;
		if (_data == null) {
			_current = 0;
			_length = 0;
			_loaded = 0;

			final String src_path = path;
			final NativeDataBuffer buffer = this;
			new Thread() {
				@Override
				public void run() {
					byte[] src_data = dmeData.LoadData(src_path, buffer);
					if (src_data == null) {
						_loaded = -1;
					} else if (_data != null) {
						_loaded = -1;
					} else {
						ByteBuffer data = ByteBuffer.allocate(src_data.length);
						data.order(ByteOrder.nativeOrder());
						System.arraycopy(src_data, 0, data.array(), 0, src_data.length);
						_length = src_data.length;
						_data = data;
						_loaded = 1;
					}
				}
			}.start();

			ret = true;
		}

		return ret;
	}

	int _Save(String path) {
		int ret = 0;

		if (_data != null) {
			ret = dmeData.SaveData(path, _data, _length);
		}

		return ret;
	}

	boolean _LoadAndSave(String src, String dst) {
		boolean ret = false;
		if (_data == null) {
			_length = 0;
			_loaded = 0;
			_current = 0;

			final String src_path = src;
			final String dst_path = dst;
			final NativeDataBuffer buffer = this;
			new Thread() {
				@Override
				public void run() {
					int r = dmeData.LoadSaveData(src_path, dst_path, buffer);
					if (r >= 0) {
						_loaded = 1;
					} else {
						_loaded = -1;
					}
				}
			}.start();

			ret = true;
		}

		return ret;
	}

	ByteBuffer GetByteBuffer() {
		return _data;
	}

	int Loaded() {
		return _loaded;
	}

	int Length() {
		return _length;
	}

	int Progress() {
		return _current;
	}

	void Discard() {
		_data = null;
		_length = 0;
		_loaded = 0;
		_current = 0;
	}

	/**
	 * Offsets are absolute and the position is unchanged; with no buffer yet this throws
	 * NullPointerException, and an out-of-range offset throws IndexOutOfBoundsException.
	 */
	void WriteByte(int addr, int v) {
		_data.put(addr, (byte) v);
	}

	void WriteShort(int addr, int v) {
		_data.putShort(addr, (short) v);
	}

	void WriteInt(int addr, int v) {
		_data.putInt(addr, v);
	}

	void WriteFloat(int addr, float v) {
		_data.putFloat(addr, v);
	}

	int ReadByte(int addr) {
		return _data.get(addr);
	}

	int ReadShort(int addr) {
		return _data.getShort(addr);
	}

	int ReadInt(int addr) {
		return _data.getInt(addr);
	}

	float ReadFloat(int addr) {
		return _data.getFloat(addr);
	}
}
