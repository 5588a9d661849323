-- A goal's link to an apprentice is inserted without its creation date (Lehrlingleistungsziel flags 23,
-- 31, 32); the goal table shows that date, so the insert takes its time.
ALTER TABLE lehrlingleistungsziel MODIFY erstellungsdatum datetime DEFAULT CURRENT_TIMESTAMP;
