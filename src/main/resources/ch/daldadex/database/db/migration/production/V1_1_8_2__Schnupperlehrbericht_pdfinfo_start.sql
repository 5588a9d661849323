-- The PDF info (text and signatures) that trial-apprenticeship reports take: a new report is inserted
-- with the latest one, and changing it replaces the one loaded, so a first, empty one is there.
INSERT INTO schnupperlehrberichtpdfinfo (text, signatur1, signatur2, signatur3, deleted) VALUES ('', '', '', '', 0);
