-- The presentations screen, built when the client's main window opens, puts the subject areas into a
-- tree whose top level hangs under parent 0 and fails on an empty list or a row without a parent.
-- No screen the program reaches enters subject areas, so one top-level area ships with the schema.
ALTER TABLE fachgebiet MODIFY idfachgebiet int NOT NULL DEFAULT 0;
INSERT INTO fachgebiet (idfachgebiet, fachgebietname, fachgebietbemerkungen) VALUES (0, 'Allgemein', '');
