package lorrira.tasks;

// Handed to the banking and logout tasks; none of them calls a member yet
public class TaskHelper {
}
