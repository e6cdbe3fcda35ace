package co.seldezo.careercenter.Pojo;

/**
 * A candidate name offered by the candidate-name suggestions.
 */
public class CandidateDetails {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
