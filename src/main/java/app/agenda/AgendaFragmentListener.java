/*
 * Lets an implementer receive the AgendaFragment it should work with.
 */
package app.agenda;

public interface AgendaFragmentListener {
    void attachAgenda(AgendaFragment agendaFragment);
}
