/*
 * A node that registers itself with a text input session while attached and releases the session
 * on detach. updateValue pushes each new field value into a readable state.
 */
package unnamed;

public final class TextFieldModifierNode extends Node implements TextInputNode,
        LayoutAwareNode {
    public TextInputSession textInputSession;
    public TextFieldSelection textFieldSelection;
    public ActionHolder textFieldValueState;
    public ReadableState state;

    @Override
    public final void onAttach() {
        TextInputSession session = textInputSession;
        // Only one node may hold the session at a time; checkFailed is called if another node is
        // already set.
        if (session.textInputModifierNode != null) {
            Preconditions.checkFailed("Expected textInputModifierNode to be null");
        }
        session.textInputModifierNode = this;
    }

    @Override
    public final void onDetach(){
        // The session is handed this node, which it set as textInputModifierNode during onAttach.
        textInputSession.release(this);
    }

    @Override
    public final void updateValue(TextFieldValue newValue){
        state.setValue(newValue);
    }
}
