-- The cities the installer names: ort id 1 for the first person (AccountServerInstallPanel) and 1141 for the
-- main company (HauptfirmaServerInstallPanel), in the form of CityData's own empty city (PLZ 0, no name, no canton).
INSERT INTO ort (ortid, plz, ortsname, kanton) VALUES (1, 0, '', ''), (1141, 0, '', '');
