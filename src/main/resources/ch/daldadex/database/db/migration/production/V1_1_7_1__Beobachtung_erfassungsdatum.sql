-- Beobachtung inserts without a capture date (flag 23) take the time of the insert.
ALTER TABLE beobachtung MODIFY erfassungsdatum datetime DEFAULT CURRENT_TIMESTAMP;
