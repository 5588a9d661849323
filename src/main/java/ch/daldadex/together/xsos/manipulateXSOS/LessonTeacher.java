/*
 * Pairs one Lesson with one Teacher under the lessonteacher table, sorted by Fachname; it builds
 * no SQL of its own, and setResponse only clears the object list.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class LessonTeacher extends AbstractXSOS<LessonTeacher> {

	private Lesson lesson;
	private Teacher teacher;
	
	public LessonTeacher(Lesson lesson, Teacher teacher) {
		super("-1", "lessonteacher", "Fachname");
		
		this.lesson = lesson;
		this.teacher = teacher;
	}
	
	public LessonTeacher(String id, String lessonID, String lessonName, String lessonDescription, String idTeacher, String vorname, String nachname) {
		super(id, "lessonteacher", "Fachname");
		
		lesson = new Lesson(lessonID, lessonName, lessonDescription, "");
		// The lesson gets an empty mnemonic, and the teacher gets its id and two names, with fixed
		// values for its other arguments.
		teacher = new Teacher(idTeacher, vorname, nachname, -1, "","",null);
		
	}
	
	public Lesson getLesson() {
		return lesson;
	}
	
	public Teacher getTeacher() {
		return teacher;
	}
	
	public void setLesson(Lesson lesson) {
		this.lesson = lesson;
	}
	
	public void setTeacher(Teacher teacher) {
		this.teacher = teacher;
	}
	
	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		getObjects().removeAllElements();
	}

	@Override
	public String toString() {
		// Both lesson and teacher must be non-null, since their toString is called directly.
		return "Lektion: " + lesson.toString() + ", Teacher: " + teacher.toString() + ", Weiteres: " + super.toString();
	}
}
