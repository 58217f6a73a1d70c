/*
 * Drives the plugin through the stub server with console-style lines, then checks the printed
 * lines and the config.yml kept in a per-test temporary folder. run sends System.out into a buffer
 * and starts the server on first use only, so permissions, inventories and plugin state carry
 * across calls within one test. The returned text is the whole buffer since the test began, so
 * assertions use endsWith or contains.
 */
package zenlator;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    /**
     * Printout of the opened five-slot menu: only slots 0 and 4 hold items, so the tests click
     * those two.
     */
    static final String MENU = "[REDSTONE_BLOCK §cDesativar o Chat, null, null, null, ANVIL §6Limpar o Chat]\n";
    @TempDir Path dir;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    Path file() { return dir.resolve("ZenlaTor/config.yml"); }

    String run(String... lines) throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        if (server == null) server = Server.start(dir.toFile());
        for (String line : lines) server.handle(line);
        return out.toString("UTF-8");
    }

    String menu(String... lines) throws Exception { run("perm S zenlator.usar", "S /rcm"); return run(lines); }

    @Test void enabling() throws Exception {
        Files.createDirectories(file().getParent());
        Files.writeString(file(), "Prefixo: M\nchatAtivo: false\n");
        assertTrue(menu().contains("menu M [EMERALD_BLOCK"));
        Files.delete(file());
        // Stopping must write the in-memory config back, recreating the deleted file unchanged.
        server.stop();
        assertEquals("Prefixo: M\nchatAtivo: false\n", Files.readString(file()));
    }

    @Test void rcm() throws Exception {
        assertTrue(run("/rcm", "S /rcm").endsWith("[CONSOLE] §cSó para jogadores.\n[S] §cSem permissão.\n"));
        assertTrue(menu().endsWith("[S] menu §6ZenlaTor " + MENU));
    }

    @Test void chatOff() throws Exception {
        // Slot 5 lies past the five menu slots, so the stub maps it to slot 0 of S's own
        // inventory, where give put the block; the reopened menu must be unchanged.
        assertTrue(menu("give S REDSTONE_BLOCK", "S click 5", "S /rcm").endsWith(MENU));
        assertTrue(run("S click 0").endsWith("[S] §cChat desativado.\n") && Files.readString(file()).contains("chatAtivo: false"));
    }

    @Test void chatOn() throws Exception {
        assertTrue(menu("S click 0", "S click 0", "S click 0", "S /rcm").endsWith("[S] §aChat ativado.\n[S] menu §6ZenlaTor " + MENU));
        assertTrue(Files.readString(file()).contains("chatAtivo: true"));
    }

    @Test void clearing() throws Exception {
        run("A hi");
        // A exists before S, so each blank line reaches A, then S, then the console; only one
        // clear is expected from the two clicks.
        assertTrue(menu("S click 4", "S click 4", "S /rcm").endsWith(MENU + "[A] \n[S] \n[CONSOLE] \n".repeat(100) + "[S] §aChat limpo.\n[S] menu §6ZenlaTor " + MENU));
    }

    @Test void chat() throws Exception {
        String out = menu("S click 0", "A hi", "S click 0", "A yo");
        assertTrue(out.contains("[A] §cO chat está desativado.") && !out.contains("<A> hi") && out.contains("[S] <A> yo"));
    }

    @Test void help() throws Exception {
        assertTrue(run("S /zenlator").endsWith("[S] §cSem permissão.\n"));
        assertTrue(run("perm S zenlator.info", "S /zenlator").contains("[S] §7/zenlator reload"));
    }

    @Test void reload() throws Exception {
        assertTrue(run("perm S zenlator.info", "S /zenlator reload").contains("[S] §cSem permissão.\n[CONSOLE] §cO jogador §6S§ctentou"));
        Files.writeString(file(), "chatAtivo: false\nMensagemChatDesativado: Desligado\n");
        // The console passes every permission check, so it can reload.
        assertTrue(run("/zenlator reload", "S hi").endsWith("[S] Desligado\n"));
    }
}
