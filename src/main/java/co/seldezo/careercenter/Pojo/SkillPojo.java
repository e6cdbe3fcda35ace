/*
 * Pairs a skill id with the skill's name, both stored and returned as unchanged strings.
 */
package co.seldezo.careercenter.Pojo;

/**
 * A skill: id and name.
 */
public class SkillPojo {

	private String skillID, skill;

	public String getSkillID() {
		return skillID;
	}

	public void setSkillID(String skillID) {
		this.skillID = skillID;
	}

	public String getSkill() {
		return skill;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}
}
