package co.seldezo.careercenter.Pojo;

/**
 * A plan period of an employer plan: id and name.
 */
public class PlanTypePeriod {

	private String periodId, periodName;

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
}
