/*
 * Composite Command that runs its held commands in insertion order against one shared context, and
 * the first CommandException stops the rest.
 */
package com.seldabex.simulcast.messaging;

import java.util.ArrayList;

public class CommandCollection implements Command {

    private ArrayList<Command> cmds = new ArrayList<Command>();

    public final void process(CommandContext ctx) throws CommandException {
        for (Command cmd:this.cmds) {
            cmd.process(ctx);
        }
    }

    public void remove(Command cmd) {
        // Removes only the first equal entry, so a command added twice is still present once.
        this.cmds.remove(cmd);
    }

    public void add(Command cmd) {
        this.cmds.add(cmd);
    }

    public void addAll(CommandCollection col) {
        // Entries from col are appended after the existing ones in col's order, duplicates
        // included.
        for (int i = 0; i<col.cmds.size(); i++) {
            this.cmds.add(col.cmds.get(i));
        }
    }

    public boolean contains(Command cmd) {
        return this.cmds.contains(cmd);
    }

    public int size() {
        return this.cmds.size();
    }
    
    public boolean isEmpty() {
        return this.cmds.isEmpty();
    }
}
