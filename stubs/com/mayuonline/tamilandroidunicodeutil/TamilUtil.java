// Stand-in for the Tamil Unicode library (no registry serves it): turns Unicode Tamil into the
// encoding of the Bamini font, the only one of its encodings that the app uses.
package com.mayuonline.tamilandroidunicodeutil;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

public class TamilUtil {
	public static final int BAMINI = 0;

	/** Letters, vowel signs and the consonant-u ligatures, each Unicode form before its Bamini. */
	private static final String TABLE = "அm ஆM இ, ஈ< உc ஊC எv ஏV ஐI ஒx ஓX ஃ/ "
			+ "கf ஙq சr ஞQ டl ணz தj நe பg மk யa ரu லy வt ழo ளs றw னd ஜ[ ஷ\\ ஸ] ஹ` "
			+ "ாh ிp ீP ்; ௗs "
			+ "குF சுR டுL ணுZ துJ நுE புG முK யுA ருU லுY வுT ழுO ளுS றுW னுD "
			+ "கூ$ சூR+ டூ_ ணூZ} தூJ} நூE} பூG+ மூK+ யூA+ ரூ& லூY} வூT+ ழூ% ளூS+ றூW} னூD}";
	/** Vowel signs that Bamini writes before the consonant, and what it writes for each. */
	private static final String PREFIX_SIGNS = "ெேை";
	private static final String PREFIX_BAMINI = "nNi";
	private static final Map<String, String> BAMINI_MAP = new HashMap<String, String>();

	static {
		for (String pair : TABLE.split(" ")) {
			int split = pair.charAt(1) >= '\u0b80' && pair.charAt(1) <= '\u0bff' ? 2 : 1;
			BAMINI_MAP.put(pair.substring(0, split), pair.substring(split));
		}
	}

	/** Converts Unicode Tamil to the given font encoding; other characters stay as they are. */
	public static String convertToTamil(int encoding, String text) {
		// In this stub every other encoding returns the text unchanged, while the library also
		// converts to its other font encodings.
		if (encoding != BAMINI) {
			return text;
		}
		// The two-part vowel signs (o, oo, au) split into a prefix sign and a following sign.
		String unicode = Normalizer.normalize(text, Normalizer.Form.NFD);
		StringBuilder out = new StringBuilder();
		int i = 0;
		while (i < unicode.length()) {
			String letter = unicode.substring(i, i + 1);
			int prefix = i + 1 < unicode.length() ? PREFIX_SIGNS.indexOf(unicode.charAt(i + 1)) : -1;
			if (prefix >= 0) {
				out.append(PREFIX_BAMINI.charAt(prefix)).append(bamini(letter));
				i += 2;
			} else if (i + 1 < unicode.length() && BAMINI_MAP.containsKey(unicode.substring(i, i + 2))) {
				out.append(BAMINI_MAP.get(unicode.substring(i, i + 2)));
				i += 2;
			} else {
				out.append(bamini(letter));
				i++;
			}
		}
		return out.toString();
	}

	private static String bamini(String letter) {
		String mapped = BAMINI_MAP.get(letter);
		return mapped != null ? mapped : letter;
	}
}
