/*
 * Pairs a language id with its display name, both held as Strings.
 */
package co.seldezo.careercenter.Pojo;

/**
 * Pojo class representing a language
 *
 */
public class LanguagePojo {

	private String LanguageId;
	private String LanguageName;

	public String getLanguageId() {
		return LanguageId;
	}

	public void setLanguageId(String languageId) {
		LanguageId = languageId;
	}

	public String getLanguageName() {
		return LanguageName;
	}

	public void setLanguageName(String languageName) {
		this.LanguageName = languageName;
	}

	/**
	 * Returns the name alone, so any list that renders items through toString shows it; it is null
	 * until setLanguageName runs.
	 */
	@Override
	public String toString() {
		return LanguageName;
	}
}
