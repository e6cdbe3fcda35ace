/*
 * Pairs a course id with its name, both kept as strings exactly as they are set.
 */
package co.seldezo.careercenter.Pojo;

/**
 * A course: id and name.
 */
public class Courses {

	private String courseId, courseName;

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
}
