/*
 * Holds fixed values in four nested groups: integer status codes 1 to 4, and three groups of
 * strings (3 text, 15 label, 3 tag), each string built by StringDecoder.decode from two byte
 * arrays. Interface fields are implicitly static and final. The status codes are compile-time
 * constants, so callers get their values inlined when they compile. The string fields come from a
 * method call, so they are not compile-time constants. They are computed once, when a nested
 * interface is first initialized, and every reader then shares those instances.
 */
package unnamed;

public interface AdConstants2 {
	public interface StatusCodes {
		/**
		 * Compile-time constants, inlined into callers, so a changed value reaches other classes
		 * only after those classes are recompiled.
		 */
		public final int STATE_1 = 1;
		public final int STATE_2 = 2;
		public final int STATE_3 = 3;
		public final int STATE_4 = 4;
	}

	public interface TextStrings {
		/**
		 * Decoded once during TextStrings initialization and reused on every later read.
		 */
		public final String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String TEXT_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	public interface LabelStrings {
		public final String LABEL_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String LABEL_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	public interface TagStrings {
		public final String TAG_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String TAG_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
		public final String TAG_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
	}
}
