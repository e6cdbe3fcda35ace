package co.seldezo.careercenter.Pojo;

/**
 * A paper subscription period of an employer: id, name and the copy type it belongs to.
 */
public class PaperPeriod {

	private String periodId, periodName, copyType;

	public String getPeriodId() {
		return periodId;
	}

	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	public String getPeriodName() {
		return periodName;
	}

	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}

	public void setCopyType(String copyType) {
		this.copyType = copyType;
	}
}
